/*
 * Converts a value of one type into another and reports both classes.
 */
package tr.com.sysabex.data.mapper;

public interface Converter<FROM, TO> {
    TO convert(FROM value);

    Class getToClass();

    Class getFromClass();
}
