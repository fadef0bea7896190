// Stand-in for the host GUI's naming service: the registered named entities, looked up by their current name.
package com.ur.domain.services;

import com.ur.polyscope.viewfacade.NamedEntity;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

@Singleton
public class NamingService {
    private final List<NamedEntity> entities = new ArrayList<>();

    public void registerNamedEntity(NamedEntity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void deregisterNamedEntity(NamedEntity entity) {
        entities.remove(entity);
    }

    public List<NamedEntity> getEntitiesWithName(String name) {
        List<NamedEntity> result = new ArrayList<>();
        for (NamedEntity each : entities) {
            if (each.getName().equals(name)) {
                result.add(each);
            }
        }
        return result;
    }

    public String makeUniqueName(Class<?> type, String base) {
        int n = 1;
        while (!getEntitiesWithName(base + "_" + n).isEmpty()) {
            n++;
        }
        return base + "_" + n;
    }
}
