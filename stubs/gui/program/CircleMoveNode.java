// Stand-in for the host GUI's circle move node.
package gui.program;

public class CircleMoveNode extends ProgramNode {
}
