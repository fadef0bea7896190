package com.ur.view.variables.core;

// Stand-in for the host GUI's set of variables.
import java.util.ArrayList;

public class VariableSet extends ArrayList<Variable> {
}
