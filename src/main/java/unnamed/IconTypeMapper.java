/*
 * Maps an announcement list to a LauncherIcon and is used through its shared INSTANCE as a
 * one-argument function. It takes the first entity whose type is exactly "ICON" and reads the
 * "appIconId" entry of its content map.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.AnnouncementEntity;

final class IconTypeMapper extends Lambda implements Function1 {
    public static final IconTypeMapper INSTANCE = new IconTypeMapper();

    IconTypeMapper() {
        super(1);
    }

    public final LauncherIcon mapToIconType(List list) {
        Intrinsics.checkNotNull(list);
        Iterator it = list.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((AnnouncementEntity) next).getType(), "ICON")) {
                found = next;
                break;
            }
        }
        AnnouncementEntity announcementEntity = (AnnouncementEntity) found;
        Map map;
        Object value = (announcementEntity == null || (map = announcementEntity.getContent()) == null) ? null : map.get("appIconId");
        // Only a Number counts, so a string "1" or a missing key gives null and then DEFAULT.
        Number number = value instanceof Number ? (Number) value : null;
        // intValue truncates, so a value of 2.7 is treated as 2.
        Integer iconId = number != null ? Integer.valueOf(number.intValue()) : null;
        // 1 picks ICON_1 and 2 picks ICON_2; null or any other value, such as 3, falls back to
        // DEFAULT.
        return (iconId == null || iconId.intValue() != 1) ? (iconId == null || iconId.intValue() != 2) ? LauncherIcon.DEFAULT : LauncherIcon.ICON_2 : LauncherIcon.ICON_1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        return mapToIconType((List) p1);
    }
}
