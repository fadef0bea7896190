// Stand-in for the host GUI's naming rules of one kind of entity.
package gui.installation.naming;

import com.ur.polyscope.viewfacade.NamedEntity;
import java.util.Collections;
import java.util.List;

public abstract class NamingStrategy {
    private final Class<?> entityType;

    protected NamingStrategy(Class<?> entityType) {
        this.entityType = entityType;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public abstract void setName(NamedEntity entity, String nameCandidate);

    public List<String> getAdditionalReservedNames(String nameCandidate) {
        return Collections.emptyList();
    }

    protected String convertToValidName(String name) {
        String valid = name.trim().replaceAll("[^A-Za-z0-9_]", "_");
        return Character.isDigit(valid.charAt(0)) ? "_" + valid : valid;
    }
}
