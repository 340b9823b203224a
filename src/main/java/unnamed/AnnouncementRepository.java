/*
 * Fetches announcements through AnnouncementApi and turns them into app-level results. Each
 * request fills an endpoint template with String.format, does its work on the subscribe scheduler
 * and delivers its result on the observe scheduler. getIconType asks the public endpoint, with no
 * auth headers, for ICON announcements and maps the list to a LauncherIcon with IconTypeMapper.
 * getBeforeShareAnnouncement asks the authenticated endpoint for INAPP announcements and maps them
 * with BeforeShareMapper. getAnnouncementById posts to the seen endpoint and only signals
 * completion.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.BeforeShareAnnouncementEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public final class AnnouncementRepository {
    private final AnnouncementApi announcementApi;
    private final AuthHeaders headerHelper;
    /**
     * Every request uses both schedulers: subscribeScheduler runs the network call and
     * observeScheduler delivers its result.
     */
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    public AnnouncementRepository(AnnouncementApi announcementApi, AuthHeaders headerHelper, Scheduler subscribeOn, Scheduler observeOn) {
        Intrinsics.checkNotNullParameter(announcementApi, "announcementApi");
        Intrinsics.checkNotNullParameter(headerHelper, "headerHelper");
        Intrinsics.checkNotNullParameter(subscribeOn, "subscribeOn");
        Intrinsics.checkNotNullParameter(observeOn, "observeOn");
        this.announcementApi = announcementApi;
        this.headerHelper = headerHelper;
        this.subscribeScheduler = subscribeOn;
        this.observeScheduler = observeOn;
    }

    private final Single requestAnnouncement(AnnouncementType announcementType) {
        // The template gets one argument, the literal "ANDROID"; Arrays.copyOf only builds the
        // one-element varargs array.
        String url = String.format(ApiEndpoints.instance.announcementUrl(), Arrays.copyOf(new Object[]{"ANDROID"}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        // This request sends auth headers, and the type goes to the API as the enum constant's
        // name, for example INAPP.
        Single single = this.announcementApi.getAnnouncementsWithHeaders(url, announcementType.name(), this.headerHelper.getAuthHeaders()).subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        Intrinsics.checkNotNullExpressionValue(single, "observeOn(...)");
        return single;
    }

    /**
     * Adapts a Kotlin Function1 to the Rx map step and casts its result; mapBeforeShareResult does
     * the same with a different cast type.
     */
    private static final LauncherIcon mapIconResult$lambda$0(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (LauncherIcon) tmp0.invoke(p0);
    }

    private final Single requestIconAnnouncement(AnnouncementType announcementType) {
        String url = String.format(ApiEndpoints.instance.publicAnnouncementUrl(), Arrays.copyOf(new Object[]{"ANDROID"}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        // The icon request sends no auth headers, unlike requestAnnouncement.
        Single single = this.announcementApi.getAnnouncements(url, announcementType.name()).subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        Intrinsics.checkNotNullExpressionValue(single, "observeOn(...)");
        return single;
    }

    private static final BeforeShareAnnouncementEntity mapBeforeShareResult$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (BeforeShareAnnouncementEntity) tmp0.invoke(p0);
    }

    public final Single getIconType() {
        Single single = requestIconAnnouncement(AnnouncementType.ICON);
        Function1 mapper = IconTypeMapper.INSTANCE;
        // The map step comes after observeOn, so the mapper runs on the observe scheduler.
        Single mapped = single.map(o -> mapIconResult$lambda$0(mapper, o));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Posts to the seen-announcement URL, with rapId filling the template's single slot; the
     * Completable carries no value, only success or error.
     */
    public final Completable getAnnouncementById(int rapId) {
        String url = String.format(ApiEndpoints.instance.announcementSeenUrl(), Arrays.copyOf(new Object[]{Integer.valueOf(rapId)}, 1));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        Completable result = this.announcementApi.postAnnouncement(url, this.headerHelper.getAuthHeaders()).subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        Intrinsics.checkNotNullExpressionValue(result, "observeOn(...)");
        return result;
    }

    public final Single getBeforeShareAnnouncement() {
        Single single = requestAnnouncement(AnnouncementType.INAPP);
        Function1 mapper = BeforeShareMapper.INSTANCE;
        Single mapped = single.map(o -> mapBeforeShareResult$lambda$1(mapper, o));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }
}
