// Stand-in for the obfuscated Kotlin Unit: one instance, a.
package eg;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
