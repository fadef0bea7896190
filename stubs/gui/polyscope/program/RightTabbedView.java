// Stand-in for the host GUI's view right of the tabs.
package gui.polyscope.program;

public interface RightTabbedView {
}
