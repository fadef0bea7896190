package gui.tree;

// Stand-in for the host GUI's panels beside the program tree, which each variant fills.
public interface SidePlaceholders {
}
