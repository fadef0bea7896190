package gui.program;

// Stand-in for the host GUI's circle move node.
public class CircleMoveNode extends ProgramNode {
}
