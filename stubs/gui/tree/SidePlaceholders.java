// Stand-in for the host GUI's panels beside the program tree, which each variant fills.
package gui.tree;

public interface SidePlaceholders {
}
