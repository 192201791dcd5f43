/*
 * Position and size of a layout object; setOffset takes width and height, which GraphCopier uses
 * to copy a node's size.
 */
package graph.layout.ports;

public interface MutablePoint {

	public abstract double getX();

	public abstract double getY();
	
	public abstract double getHeight();

	public abstract double getWidth();
	
	public abstract void setLocation(double x, double y);
	
	public abstract void setOffset(double width, double height);

}
