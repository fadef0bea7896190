// Stand-in for the host GUI's set of variables.
package com.ur.view.variables.core;

import java.util.ArrayList;

public class VariableSet extends ArrayList<Variable> {
}
