/*
 * Declares an empty final class in this package with no members.
 */
package tr.com.sysabex.data.ui;

public final class BaseSelectableItemVoKt {}
