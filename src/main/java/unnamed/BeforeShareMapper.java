/*
 * Maps an announcement list to a BeforeShareAnnouncementEntity and is used through its shared
 * INSTANCE as a one-argument function. It takes the first entity whose type is exactly "INAPP",
 * then reads that entity's id and the "content" key of its content map.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.AnnouncementEntity;
import tr.com.sysabex.data.network.BeforeShareAnnouncementEntity;

final class BeforeShareMapper extends Lambda implements Function1 {
    public static final BeforeShareMapper INSTANCE = new BeforeShareMapper();

    BeforeShareMapper() {
        super(1);
    }

    public final BeforeShareAnnouncementEntity mapToBeforeShare(List list) {
        Intrinsics.checkNotNull(list);
        Iterator it = list.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            // The match is exact and case-sensitive, and the loop stops at the first hit, so later
            // INAPP entries are ignored.
            if (Intrinsics.areEqual(((AnnouncementEntity) next).getType(), "INAPP")) {
                found = next;
                break;
            }
        }
        AnnouncementEntity announcementEntity = (AnnouncementEntity) found;
        Map map;
        Object value;
        // The result is null when nothing matched, the map is absent or the key is missing; any
        // other value becomes text through toString, so 5 gives "5".
        String content = (announcementEntity == null || (map = announcementEntity.getContent()) == null || (value = map.get("content")) == null) ? null : value.toString();
        // An empty list gives an entity whose id and content are both null.
        return new BeforeShareAnnouncementEntity(announcementEntity != null ? Integer.valueOf(announcementEntity.getId()) : null, content);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        return mapToBeforeShare((List) p1);
    }
}
