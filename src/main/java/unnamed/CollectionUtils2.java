package unnamed;

/** CollectionsKt under another name. */
public final class CollectionUtils2 extends CollectionsKt {
}
