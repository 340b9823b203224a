package unnamed;

/**
 * Function of eight arguments, passed in parameter order u through a2.
 */
public interface EightArgFunction extends FunctionBase {
    Object invoke(Object u, Object v, Object w, Object x, Object y, Object z, Object a1, Object a2);
}
