package mvvm;

/**
 * Base of the models that the VMs hold (SimpleVM calls onCleared when the VM is cleared).
 */
public class AppModel {

    public AppModel() {
    }

    /**
     * Called once the owning VM is cleared. Nothing to release here; subclasses may override.
     */
    public void onCleared() {
    }
}
