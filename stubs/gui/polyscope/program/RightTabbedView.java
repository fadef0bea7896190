package gui.polyscope.program;

// Stand-in for the host GUI's view right of the tabs.
public interface RightTabbedView {
}
