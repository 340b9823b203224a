/*
 * Translates folder type strings in two steps: toDisplayType turns an API name into a display
 * name, and toFolderTypeId turns a display name into a numeric id. For example, ME gives MY_DISK,
 * which gives 9. Null or unmatched input returns null at either step.
 */
package unnamed;

public final class FolderTypeMapper {

	public static final FolderTypeMapper INSTANCE = new FolderTypeMapper();

	private FolderTypeMapper() {
	}

	public Integer toFolderTypeId(String str) {
		if (str != null) {
			switch (str) {
				case "MY_DISK":
					return 9;
				case "SHARED_AREA":
					return 8;
				case "TRASHED":
					return 5;
				case "SHARED_WITH_ME":
					return 6;
				default:
					break;
			}
		}
		return null;
	}

	public String toDisplayType(String apiType) {
		if (apiType != null) {
			// The hash only narrows the candidate and equals confirms it, so a different string
			// with the same hash falls through to null.
			int hashCode = apiType.hashCode();
			if (hashCode != 2456) {
				if (hashCode != 80083736) {
					if (hashCode != 926472663) {
						if (hashCode == 1668466781 && apiType.equals("COMPANY")) {
							return "SHARED_AREA";
						}
					} else if (apiType.equals("SHARED_WITH_ME")) {
						return "SHARED_WITH_ME";
					}
				} else if (apiType.equals("TRASH")) {
					return "TRASHED";
				}
			} else if (apiType.equals("ME")) {
				return "MY_DISK";
			}
		}
		return null;
	}
}
