// Stand-in for the host GUI's naming strategies: a rename goes to the strategy of the entity's kind, unless a name it reserves is taken.
package gui.installation.naming;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.viewfacade.NamedEntity;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NamingStrategyProvider {
    private final List<NamingStrategy> strategies = new ArrayList<>();
    private final NamingService namingService;

    @Inject
    NamingStrategyProvider(NamingService namingService) {
        this.namingService = namingService;
    }

    public void add(NamingStrategy strategy) {
        strategies.add(0, strategy);
    }

    public NamingStrategy getStrategy(Class<?> entityType) {
        for (NamingStrategy each : strategies) {
            if (each.getEntityType().isAssignableFrom(entityType)) {
                return each;
            }
        }
        return null;
    }

    public boolean setName(NamedEntity entity, String nameCandidate) {
        NamingStrategy strategy = getStrategy(entity.getClass());
        for (String reserved : strategy.getAdditionalReservedNames(nameCandidate)) {
            if (!namingService.getEntitiesWithName(reserved).isEmpty()) {
                return false;
            }
        }
        strategy.setName(entity, nameCandidate);
        return true;
    }
}
