/*
 * Plain row holder: an int id, a name and a parentId, each set by the constructor.
 */
package entity;

/**
 * Row of table "Addr3" (Addr3Dao).
 */
public class Addr3 {

    public int id;
    public String name;
    public int parentId;

    public Addr3(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }
}
