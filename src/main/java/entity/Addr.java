package entity;

/**
 * Row of table "Addr" (AddrDao).
 */
public class Addr {

    public int id;
    public String name;

    public Addr(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
