package gui.main;

// Stand-in for the host GUI's shutdown extension point.
public interface OnShutdown {
    boolean canShutdown();
}
