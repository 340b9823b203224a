package unnamed;

import com.sysabex.lifebox.business.R;

/**
 * Maps sort menu ids to sort order strings, sort field names, sort indices and label resources,
 * and maps sort indices back to menu ids.
 */
public final class SortTypeMapper {
    /**
     * Shared instance. Only toSortMenuId, toSortIndex and getSortLabelRes need it; the other two
     * methods are static.
     */
    public static final SortTypeMapper INSTANCE = new SortTypeMapper();

	private SortTypeMapper() { }

    /**
     * The newest, largest, count-largest and name Z-A ids sort descending. Every other value,
     * including unknown ids, sorts ascending.
     */
    public static final String getSortOrder(int selectedSortType) {
        switch (selectedSortType) {
            case R.id.menu_sort_type_newest:
            case R.id.menu_sort_type_largest:
            case R.id.menu_sort_type_count_largest:
            case R.id.menu_sort_type_name_z_a:
                return "DESC";
            default:
                return "ASC";
        }
    }

    /**
     * Each pair of opposite menu ids shares one field. Unknown ids fall back to lastModifiedDate,
     * the same field as the newest default.
     */
    public static final String getSortField(int sortType) {
        switch (sortType) {
            case R.id.menu_sort_type_newest:
            case R.id.menu_sort_type_oldest:
                return "lastModifiedDate";
            case R.id.menu_sort_type_largest:
            case R.id.menu_sort_type_smallest:
                return "bytes";
            case R.id.menu_sort_type_count_smallest:
            case R.id.menu_sort_type_count_largest:
                return "count";
            case R.id.menu_sort_type_name_a_z:
            case R.id.menu_sort_type_name_z_a:
                return "name";
            default:
                return "lastModifiedDate";
        }
    }

    /**
     * Map a sort index to its sort menu id.
     * Returns the "newest" menu id for indices without a mapping.
     */
    public final int toSortMenuId(int sortIndex) {
        switch (sortIndex) {
            case 0: return R.id.menu_sort_type_name_a_z;       // AB
            case 1: return R.id.menu_sort_type_name_z_a;       // BA
            case 2: return R.id.menu_sort_type_newest;         // New
            case 3: return R.id.menu_sort_type_oldest;         // Old
            case 4: return R.id.menu_sort_type_largest;        // Large
            case 5: return R.id.menu_sort_type_smallest;       // Small
            case 6: return R.id.menu_sort_type_count_largest;  // Large
            case 7: return R.id.menu_sort_type_count_smallest; // Small
            default:
                return R.id.menu_sort_type_newest;
        }
    }

    /**
     * Map a sort menu id to its sort index.
     * Returns 2 (newest) for menu ids without a mapping.
     */
    public final int toSortIndex(int sortType) {
        switch (sortType) {
            case R.id.menu_sort_type_name_a_z:       return 0; // AB
            case R.id.menu_sort_type_name_z_a:       return 1; // BA
            case R.id.menu_sort_type_newest:         return 2; // New
            case R.id.menu_sort_type_oldest:         return 3; // Old
            case R.id.menu_sort_type_largest:        return 4; // Large
            case R.id.menu_sort_type_smallest:       return 5; // Small
            case R.id.menu_sort_type_count_largest:  return 6; // Large
            case R.id.menu_sort_type_count_smallest: return 7; // Small
            default: return 2;
        }
    }

    /**
     * Only the date, size and name ids have labels. Any other id, including the two count ids,
     * throws.
     */
    public final int getSortLabelRes(int sortType) {
        switch (sortType) {
            case R.id.menu_sort_type_newest:
                return R.string.business_app_sortby_newest;
            case R.id.menu_sort_type_oldest:
                return R.string.business_app_sortby_oldest;
            case R.id.menu_sort_type_largest:
                return R.string.business_app_sortby_largest;
            case R.id.menu_sort_type_smallest:
                return R.string.business_app_sortby_smallest;
            case R.id.menu_sort_type_name_a_z:
                return R.string.business_app_sortby_name_a_z;
            case R.id.menu_sort_type_name_z_a:
                return R.string.business_app_sortby_name_z_a;
            default:
                throw new IllegalArgumentException("Unknown sortType=" + sortType);
        }
    }
}
