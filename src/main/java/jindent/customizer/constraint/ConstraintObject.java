package jindent.customizer.constraint;

import java.awt.Component;
import java.util.Vector;

/**
 * The components of one GUI object, enabled or disabled together by the actor sets linked to it.
 */
public class ConstraintObject {

    /** Rule: the components are disabled while the actor set is active. */
    public static final int DISABLE_IF_ACTIVE = 0;
    /** Rule: the components are enabled only while the actor set is active. */
    public static final int ENABLE_IF_ACTIVE = 1;

    private String name;
    private Component[] comps;
    private Vector actorSets = new Vector();
    private Vector rules = new Vector();

    public ConstraintObject(String name, Component[] comps) {
        this.name = name;
        this.comps = comps;
    }

    public String getName() {
        return name;
    }

    public void addActorSet(ActorSet actorSet, int rule) {
        actorSets.add(actorSet);
        rules.add(new Integer(rule));
    }

    /**
     * Enabled only if every linked actor set allows it.
     */
    public void update() {
        boolean enabled = true;
        int len = actorSets.size();
        for (int i = 0; i < len; i++) {
            boolean active = ((ActorSet) actorSets.elementAt(i)).isActive();
            if (((Integer) rules.elementAt(i)).intValue() == DISABLE_IF_ACTIVE)
                enabled = enabled && !active;
            else
                enabled = enabled && active;
        }
        for (int i = 0; i < comps.length; i++) {
            comps[i].setEnabled(enabled);
        }
    }
}
