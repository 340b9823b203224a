package unnamed;

/**
 * Function of eight arguments, passed in parameter order p1 through p8.
 */
public interface EightArgFunction extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}
