package unnamed

@Suppress("UNCHECKED_CAST")
private object ListToObservable : (List<Any>) -> fk0<Any> {
    override fun invoke(items: List<Any>) = items.let {
        // Items are passed to oh0.fromIterable unchanged, without filtering or casting.
        oh0.fromIterable(items)
    }
}
