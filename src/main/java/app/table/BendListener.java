/*
 * Callback that receives a RoutePoint where a route bends.
 */
package app.table;

public interface BendListener {

    void handleBend(RoutePoint point);

}
