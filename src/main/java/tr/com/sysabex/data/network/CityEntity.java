package tr.com.sysabex.data.network;

/** One city of the list the server sends for the billing address (id and name, read by Gson). */
public final class CityEntity {
    private int id;
    private String name;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
