/*
 * Lifecycle for each ad network wrapper: init, then load, then show.
 */
package fun.raldatec.game.ad;

public interface IAd {
    void init();

    void load();

    void show();
}
