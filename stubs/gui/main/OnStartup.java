package gui.main;

// Stand-in for the host GUI's startup extension point.
public interface OnStartup {
    void onStartup();
}
