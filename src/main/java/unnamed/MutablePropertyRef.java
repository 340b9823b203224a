/*
 * Passes its four constructor arguments unchanged to Kotlin's MutablePropertyReference1Impl and
 * adds nothing else.
 */
package unnamed;

/** Kotlin's MutablePropertyReference1Impl under another name. */
public class MutablePropertyRef extends kotlin.jvm.internal.MutablePropertyReference1Impl {
    public MutablePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
