/*
 * Turns SearchParameters plus a page number and page size into a SearchRequestEntity.
 * toSearchRequest runs the private builders in turn: date range, size range, folder filter, file
 * type name, location labels chosen by location type and action, and then the uuids of the
 * selected labels. The folder filter comes back as an (account uuid, parent folder) pair. When a
 * filter is not in effect its builder gives null, and that request field stays null. The date
 * builder reads the clock, so preset windows end at the moment of the call.
 */
package unnamed;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import tr.com.sysabex.data.network.SearchRequestEntity;
import tr.com.sysabex.data.ui.LabelItemVo;
import tr.com.sysabex.data.ui.SearchFilterDateType;
import tr.com.sysabex.data.ui.SearchFilterFileType;
import tr.com.sysabex.data.ui.SearchFilterLabelType;
import tr.com.sysabex.data.ui.SearchFilterLocationType;
import tr.com.sysabex.data.ui.SearchFilterSizeType;
import tr.com.sysabex.data.ui.SearchParameters;

public abstract class SearchRequestFactory {
    /**
     * page and pageSize are passed unchanged as the first two arguments of the SearchRequestEntity
     * constructor.
     */
    public static final SearchRequestEntity toSearchRequest(SearchParameters parameters, int page, int pageSize) {
        KotlinChecks.checkNotNullParameter(parameters, "<this>");
        SearchRequestEntity.SearchDateFilterEntity buildDateFilter = buildDateFilter(parameters.getDateType(), parameters.getStartDate(), parameters.getEndDate());
        SearchRequestEntity.SearchSizeFilterEntity buildSizeFilter = buildSizeFilter(parameters.getSizeType(), parameters.getStartSize(), parameters.getEndSize());
        // The pair holds (accountUuid, parentFolder), and either part may be null.
        kotlin.Pair buildFolderFilter = buildFolderFilter(parameters);
        String accountUuid = (String) buildFolderFilter.getFirst();
        String parentFolder = (String) buildFolderFilter.getSecond();
        String fileTypeName = getFileTypeName(parameters.getFileType());
        String query = parameters.getQuery();
        SearchFilterLocationType locationType = parameters.getLocationType();
        Integer action = parameters.getAction();
        // action.intValue() below needs a non-null action only for the current folder; other
        // location types ignore the action.
        if (locationType == SearchFilterLocationType.CURRENT_FOLDER) {
            KotlinChecks.checkNotNull(action);
        }
        // A null action is passed as 0. It reaches getLocationLabels only for location types other
        // than CURRENT_FOLDER, and those types do not read it.
        List locationLabels = getLocationLabels(locationType, action != null ? action.intValue() : 0);
        SearchFilterLabelType labelsType = parameters.getLabelsType();
        List labels;
        ArrayList labelIds;
        // The list is read once inside the condition. A missing labels type or label list gives
        // null labelIds, while a list with nothing selected gives an empty list, so the request
        // receives these two cases differently.
        if (labelsType != null && (labels = labelsType.getLabels()) != null) {
            // only the selected labels are sent, as their ids
            ArrayList selectedLabels = new ArrayList<>();
            for (Object label : (Iterable) labels) {
                if (((LabelItemVo) label).getSelectionState() == LabelSelection.SELECTED) {
                    selectedLabels.add(label);
                }
            }
            labelIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedLabels, 10));
            Iterator iterator = selectedLabels.iterator();
            while (iterator.hasNext()) {
                String labelId = ((LabelItemVo) iterator.next()).getUuid();
                // Each selected label must carry a uuid. The ids keep the order of the source
                // list.
                KotlinChecks.checkNotNull(labelId);
                labelIds.add(labelId);
            }
        } else {
            labelIds = null;
        }
        return new SearchRequestEntity(page, pageSize, query, fileTypeName, locationLabels, buildDateFilter, buildSizeFilter, accountUuid, parentFolder, labelIds);
    }

    /**
     * Maps the chosen file type to the name the request uses. For example, SPREADSHEETS gives
     * "excel" and DOCUMENTS gives "word", while OFFICE_DOCUMENTS gives "documents".
     */
    private static final String getFileTypeName(SearchFilterFileType searchFilterFileType) {
        if (searchFilterFileType == SearchFilterFileType.FOLDERS) {
            return "folder";
        }
        if (searchFilterFileType == SearchFilterFileType.OFFICE_DOCUMENTS) {
            return "documents";
        }
        if (searchFilterFileType == SearchFilterFileType.DOCUMENTS) {
            return "word";
        }
        if (searchFilterFileType == SearchFilterFileType.SPREADSHEETS) {
            return "excel";
        }
        if (searchFilterFileType == SearchFilterFileType.PRESENTATIONS) {
            return "presentation";
        }
        if (searchFilterFileType == SearchFilterFileType.AUDIOS) {
            return "musics";
        }
        if (searchFilterFileType == SearchFilterFileType.PHOTOS) {
            return "photos";
        }
        // VIDEOS is the last mapped type. A null type or any other value gives null, so no file
        // type is sent.
        return searchFilterFileType == SearchFilterFileType.VIDEOS ? "videos" : null;
    }

    /**
     * For CURRENT_FOLDER the action code alone chooses the label: 6 gives SHARED_WITH_ME, 7 and 9
     * give ME, and 8 gives COMPANY. Other location types map one to one and ignore the action. A
     * null or unlisted type gives null, so no location label is sent.
     */
    private static final List getLocationLabels(SearchFilterLocationType searchFilterLocationType, int action) {
        List labels;
        if (searchFilterLocationType == SearchFilterLocationType.CURRENT_FOLDER) {
            if (action == 6) {
                labels = CollectionsKt.listOf("SHARED_WITH_ME");
                return labels;
            }
            if (action == 7 || action == 9) {
                labels = CollectionsKt.listOf("ME");
                return labels;
            }
            if (action == 8) {
                labels = CollectionsKt.listOf("COMPANY");
                return labels;
            }
            // Only actions 6 to 9 are accepted here. Any other code, including 0, makes
            // toSearchRequest throw instead of returning a request.
            throw new RuntimeException("Unknown action for current folder search. This shouldn't happened.");
        }
        if (searchFilterLocationType == SearchFilterLocationType.MY_DISK) {
            labels = CollectionsKt.listOf("ME");
        } else if (searchFilterLocationType == SearchFilterLocationType.SHARED_WITH_ME) {
            labels = CollectionsKt.listOf("SHARED_WITH_ME");
        } else if (searchFilterLocationType == SearchFilterLocationType.PUBLIC_DISK) {
            labels = CollectionsKt.listOf("COMPANY");
        } else if (searchFilterLocationType == SearchFilterLocationType.TRASH_BIN) {
            labels = CollectionsKt.listOf("TRASH");
        } else {
            labels = null;
        }
        return labels;
    }

    /**
     * Only a CURRENT_FOLDER search with action 6, 7, 8 or 9 gets a parent folder, and only action
     * 6 also carries the account uuid. For example, action 6 gives (accountUuid, parentFolder),
     * action 8 gives (null, parentFolder), and MY_DISK gives (null, null). An unknown action also
     * gives (null, null), but toSearchRequest then throws in getLocationLabels, which runs after
     * this.
     */
    private static final kotlin.Pair buildFolderFilter(SearchParameters searchParameters) {
        String parentFolder;
        String accountUuid = null;
        if (searchParameters.getLocationType() == SearchFilterLocationType.CURRENT_FOLDER) {
            Integer action = searchParameters.getAction();
            if ((action != null && action.intValue() == 9) || (action != null && action.intValue() == 7)) {
                parentFolder = searchParameters.getParentFolder();
            } else if (action != null && action.intValue() == 8) {
                parentFolder = searchParameters.getParentFolder();
            } else if (action != null && action.intValue() == 6) {
                accountUuid = searchParameters.getAccountUuid();
                parentFolder = searchParameters.getParentFolder();
            } else {
                parentFolder = null;
            }
        } else {
            parentFolder = null;
        }
        return new kotlin.Pair(accountUuid, parentFolder);
    }

    /**
     * Preset types build a window that ends now and starts one unit earlier, while CUSTOM uses the
     * given millisecond bounds. Both ends are formatted in the default time zone with milliseconds
     * and a numeric zone offset.
     */
    private static final SearchRequestEntity.SearchDateFilterEntity buildDateFilter(SearchFilterDateType searchFilterDateType, Long startDate, Long endDate) {
        // Format.format(Object) on a date format accepts a Number as epoch milliseconds, which is
        // why Long values are passed. Locale.ROOT keeps the output independent of the device
        // locale.
        Format simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        // The clock is read once, so each preset window ends exactly at the instant its start is
        // counted back from.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(currentTimeMillis));
        if (searchFilterDateType != null && searchFilterDateType != SearchFilterDateType.ALL_DATES) {
            if (searchFilterDateType == SearchFilterDateType.ONE_HOUR) {
                String format = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                // The first argument of Calendar.add is a field constant: 10 is Calendar.HOUR, 5
                // is DATE, 2 is MONTH and 1 is YEAR. The start is passed to the filter first, then
                // the end.
                instance.add(10, -1);
                String format2 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
                return new SearchRequestEntity.SearchDateFilterEntity(format2, format);
            }
            if (searchFilterDateType == SearchFilterDateType.ONE_DAY) {
                String format3 = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                instance.add(5, -1);
                String format4 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
                return new SearchRequestEntity.SearchDateFilterEntity(format4, format3);
            }
            if (searchFilterDateType == SearchFilterDateType.ONE_WEEK) {
                String format5 = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                instance.add(5, -7);
                String format6 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
                return new SearchRequestEntity.SearchDateFilterEntity(format6, format5);
            }
            if (searchFilterDateType == SearchFilterDateType.ONE_MONTH) {
                String format7 = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                instance.add(2, -1);
                String format8 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
                return new SearchRequestEntity.SearchDateFilterEntity(format8, format7);
            }
            if (searchFilterDateType == SearchFilterDateType.ONE_YEAR) {
                String format9 = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
                instance.add(1, -1);
                String format10 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
                return new SearchRequestEntity.SearchDateFilterEntity(format10, format9);
            }
            if (searchFilterDateType != SearchFilterDateType.CUSTOM) {
                throw new NoWhenBranchMatchedException();
            }
            // A CUSTOM type with neither bound set sends no date filter. With only one bound set,
            // the other end stays null and the range is open on that side.
            if (startDate == null && endDate == null) {
                return null;
            }
            String format11 = startDate != null ? simpleDateFormat.format(Long.valueOf(startDate.longValue())) : null;
            String format12 = null;
            if (endDate != null) {
                // the end date is inclusive, so the range runs to the next day
                instance.setTime(new Date(endDate.longValue()));
                // For example, an end given as the start of a day becomes the start of the
                // following day, so the whole end day falls inside the range.
                instance.add(5, 1);
                format12 = simpleDateFormat.format(Long.valueOf(instance.getTimeInMillis()));
            }
            return new SearchRequestEntity.SearchDateFilterEntity(format11, format12);
        }
        return null;
    }

    /**
     * Preset sizes are sent as byte bounds at 1048576 bytes per megabyte: 104857600 is 100 ×
     * 1048576 and 1073741824 is 1024 × 1048576. UP_TO_100_MB has no lower bound and MORE_THAN_1_GB
     * has no upper bound. The middle range shares both of its edges with them.
     */
    private static final SearchRequestEntity.SearchSizeFilterEntity buildSizeFilter(SearchFilterSizeType searchFilterSizeType, Long startSize, Long endSize) {
        if (searchFilterSizeType != null && searchFilterSizeType != SearchFilterSizeType.ANY) {
            if (searchFilterSizeType == SearchFilterSizeType.UP_TO_100_MB) {
                return new SearchRequestEntity.SearchSizeFilterEntity(null, Long.valueOf(104857600L));
            }
            if (searchFilterSizeType == SearchFilterSizeType.RANGE_IN_100_MB_AND_1_GB) {
                return new SearchRequestEntity.SearchSizeFilterEntity(Long.valueOf(104857600L), Long.valueOf(1073741824L));
            }
            if (searchFilterSizeType == SearchFilterSizeType.MORE_THAN_1_GB) {
                return new SearchRequestEntity.SearchSizeFilterEntity(Long.valueOf(1073741824L), null);
            }
            if (searchFilterSizeType != SearchFilterSizeType.CUSTOM) {
                throw new NoWhenBranchMatchedException();
            }
            // custom sizes are given in megabytes
            if (startSize != null || endSize != null) {
                // Each given bound is converted to bytes, so a start of 5 becomes 5242880. A
                // missing bound stays null, and with neither bound set the method falls through to
                // null.
                return new SearchRequestEntity.SearchSizeFilterEntity(startSize != null ? Long.valueOf(startSize.longValue() * 1048576L) : null, endSize != null ? Long.valueOf(endSize.longValue() * 1048576L) : null);
            }
        }
        return null;
    }
}
