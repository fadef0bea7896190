// Stand-in for the host GUI's named entity.
package com.ur.polyscope.viewfacade;

public interface NamedEntity {
    String getName();
}
