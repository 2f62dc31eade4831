/*
 * Plain row holder: an int id, a name and a parentId, each set by the constructor.
 */
package entity;

/**
 * Row of table "Addr2" (Addr2Dao).
 */
public class Addr2 {

    public int id;
    public String name;
    public int parentId;

    public Addr2(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }
}
