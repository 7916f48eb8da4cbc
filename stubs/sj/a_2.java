// Stand-in for the obfuscated ad SDK listener told when its UI is ready.
package sj;

public interface a_2 {
    void onUIReady();
}
