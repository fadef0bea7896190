// Stand-in for the host GUI's startup extension point.
package gui.main;

public interface OnStartup {
    void onStartup();
}
