/**
 * A nine-parameter callback whose body is empty, so every invocation ignores all of its Boolean,
 * Int and Long arguments.
 */
internal object NoOpFlagsUpdate : (Boolean, Int, Boolean, Boolean, Boolean, Long?, Long?, Int, Boolean) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: Int,
        p3: Boolean,
        p4: Boolean,
        p5: Boolean,
        p6: Long?,
        p7: Long?,
        p8: Int,
        p9: Boolean,
    ) {}
}
