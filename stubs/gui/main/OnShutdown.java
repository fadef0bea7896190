// Stand-in for the host GUI's shutdown extension point.
package gui.main;

public interface OnShutdown {
    boolean canShutdown();
}
