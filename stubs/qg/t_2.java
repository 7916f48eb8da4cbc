// Stand-in for the obfuscated Kotlin boolean holder (a Ref.BooleanRef): one mutable flag c.
package qg;

public final class t_2 {
    public boolean c;
}
