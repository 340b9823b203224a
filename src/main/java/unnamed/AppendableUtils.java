/*
 * Appends one element to an Appendable, checking cases in a fixed order. A non-null transform's
 * CharSequence result comes first. Otherwise a CharSequence or null goes in as is (Appendable
 * writes null as "null"), a Character goes in as one char, and anything else goes through
 * String.valueOf.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

abstract class AppendableUtils {
    public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        Intrinsics.g(appendable, "<this>");
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }
}
