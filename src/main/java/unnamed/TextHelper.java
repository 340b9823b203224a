/*
 * Text utilities reached through the INSTANCE singleton or statically: clickable spans over
 * formatted resource strings, first-letter capitalization, byte sizes in binary units, HTML
 * parsing across API levels, and two checks for runs of consecutive characters. The methods keep
 * no mutable state of their own.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.sysabex.lifebox.business.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

public final class TextHelper {
    public static final TextHelper INSTANCE = new TextHelper();

    private TextHelper() {
    }

    /**
     * Fills format with each pair's string, in order, as the format arguments, then makes each
     * of those strings clickable with its span. For example, "Read %1$s and %2$s" with two
     * pairs gives two clickable ranges.
     */
    public final SpannableString setClickForText(Context context, int format, Pair<Integer, ClickableSpan>... stringResourcesToListeners) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stringResourcesToListeners, "stringResourcesToListeners");
        Object[] snapshots = stringResourcesToListeners;
        Collection labels = new ArrayList<>(snapshots.length);

        for (Object item : snapshots) {
            // Each pair's first value is a string resource id; its text becomes the next
            // positional format argument.
            labels.add(context.getString(((Number) ((Pair) item).getFirst()).intValue()));
        }

        List labelList = (List) labels;
        String[] args = (String[]) labelList.toArray(new String[0]);
        // Arrays.copyOf spreads the labels as the varargs of getString, so the format arguments
        // follow pair order.
        String formatted = context.getString(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "getString(...)");
        String text = formatted;
        SpannableString spannable = new SpannableString(text);
        Iterable snapshotList = ArraysKt.toList(stringResourcesToListeners);

        // Attach each span to the place where its label appears in the formatted text
        for (Object element : snapshotList) {
            Pair it = (Pair) element;
            int resId = ((Number) it.getFirst()).intValue();
            ClickableSpan action = (ClickableSpan) it.getSecond();
            String label = context.getString(resId);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            // The span starts at the index found for the label and covers its length, so two pairs
            // with identical label text are placed on the same range.
            int from = StringUtils.indexOf(text, label, 0, false, 6, (Object) null);
            int to = from + label.length();
            spannable.setSpan(action, from, to, 0);
        }

        return spannable;
    }

    public final String capitalize(String toCapitalize) {
        Intrinsics.checkNotNullParameter(toCapitalize, "text");
        String result;
        if (toCapitalize.length() > 0) {
            // Only a lower-case first character is changed, upper-cased with the locale from
            // LocaleProvider; upper-casing can yield more than one character, e.g. ß becomes SS.
            // The rest of the string stays as given.
            result = (Character.isLowerCase(toCapitalize.charAt(0)) ? String.valueOf(toCapitalize.charAt(0)).toUpperCase(LocaleProvider.INSTANCE.getLocale()) : (String) (String.valueOf(toCapitalize.charAt(0)))) + toCapitalize.substring(1);
        } else {
            // An empty string comes back unchanged, which also keeps charAt(0) from being called
            // on it.
            result = toCapitalize;
        }

        return result;
    }

    public static final String formatBytes(Context context, long bytes, String unit) {
        Intrinsics.checkNotNullParameter(context, "context");
        String pattern = "#.#";
        // #.# keeps at most one decimal and drops a trailing zero, so 2048 bytes shows as 2;
        // separators follow the default locale.
        NumberFormat formatter = new DecimalFormat(pattern);
        String result;
        // Thresholds are powers of 1024 and strict, so exactly 1024 bytes stays in the bytes
        // branch; 1536 bytes gives 1536 / 1024 = 1.5, printed as 1.5 followed by unit and the
        // kbyte string.
        if (bytes > 1099511627776L) {
            result = formatter.format((double) bytes / 1.099511627776E12) + unit + context.getString(R.string.tbyte);
        } else if (bytes > 1073741824L) {
            result = formatter.format((double) bytes / 1.073741824E9) + unit + context.getString(R.string.gbyte);
        } else if (bytes > 1048576L) {
            result = formatter.format((double) bytes / 1048576.0) + unit + context.getString(R.string.mbyte);
        } else if (bytes > 1024L) {
            result = formatter.format((double) bytes / (double) 1024) + unit + context.getString(R.string.kbyte);
        } else {
            result = bytes + unit + context.getString(R.string.bytes);
        }

        return result;
    }

    // Default-argument bridge: bit 2 of the mask means the unit was left out
    public static String formatBytes$default(Context context, long bytes, String unit, int mask, Object marker) {
        if ((mask & 4) != 0) {
            unit = "";
        }

        return formatBytes(context, bytes, unit);
    }

    private final boolean isSameCharClass(char c1, char c2) {
        // Only two upper-case letters, two lower-case letters or two digits count as one class;
        // punctuation and symbols never match, so a run of them is not counted.
        return Character.isUpperCase(c1) && Character.isUpperCase(c2) ? true : (Character.isLowerCase(c1) && Character.isLowerCase(c2) ? true : Character.isDigit(c1) && Character.isDigit(c2));
    }

    /**
     * The sequence rule of a link password: true when the text holds no run of runLength
     * characters that repeat ("aaa") or count up or down by one ("abc", "321").
     */
    public static boolean hasSequentialChars(String text, int runLength) {
        int up = 1;
        int down = 1;
        int same = 1;
        for (int i = 1; i < text.length(); i++) {
            // Three run lengths advance together, each step either extending a run or resetting it
            // to 1. For xabc with runLength 3, up reaches 3 at c and the method returns false;
            // strings shorter than two characters skip the loop and pass.
            int step = text.charAt(i) - text.charAt(i - 1);
            up = step == 1 ? up + 1 : 1;
            down = step == -1 ? down + 1 : 1;
            same = step == 0 ? same + 1 : 1;
            if (up >= runLength || down >= runLength || same >= runLength) {
                return false;
            }
        }
        return true;
    }

    public static final Spanned fromHtmlCompat(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        Spanned result;
        // From API 24 the flags overload is used with 0, the legacy mode; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, 0);
            Intrinsics.checkNotNull(result);
        } else {
            result = Html.fromHtml(html);
            Intrinsics.checkNotNull(result);
        }

        return result;
    }

    // Returns false when the password holds a run of at least limit consecutive
    // ascending or descending characters of the same class (Cyrillic letters are skipped)
    public final boolean hasNoSequentialRun(String password, int limit) {
        Intrinsics.checkNotNullParameter(password, "password");
        char[] chars = password.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        // The loop compares chars[index] with chars[index + 1], so last keeps index from reading
        // past the end; a password of 0 or 1 characters returns true.
        int last = password.length() - 1;
        int ascending = 1;
        int descending = 1;
        int index = 0;
        while (index < last) {
            int previous = chars[index];
            index++;
            char current = chars[index];
            if (current != previous && isSameCharClass((char) previous, current)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(current);
                Intrinsics.checkNotNull(block);
                // For a Cyrillic current character neither counter changes, so it neither extends
                // nor breaks a run.
                if (!Intrinsics.areEqual(block, Character.UnicodeBlock.CYRILLIC)) {
                    if (current == previous + 1) {
                        ascending++;
                        descending = 1;
                    } else if (current == --previous) {
                        descending++;
                        ascending = 1;
                    } else {
                        ascending = 1;
                        descending = 1;
                    }
                }
            } else {
                ascending = 1;
                descending = 1;
            }
            // With limit 3, abc reaches ascending 3 at c and fails, while aBc never does, since
            // each change of class resets both counts.
            if (ascending >= limit || descending >= limit) {
                return false;
            }
        }
        return true;
    }
}
