// Stand-in for the parkingwang plate keyboard (not served): keeps the number in the InputView and tells the lock-type proxy after each change.
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

/** An ordinary plate has 7 characters, a new-energy plate 8; the proxy's button switches to 8. */
public class KeyboardInputController {

    public interface LockTypeProxy {
        void onNumberTypeChanged(boolean isNewEnergyType);
    }

    /** Binds a button that switches the plate to new-energy; told of every change of the number. */
    public abstract static class ButtonProxyImpl implements LockTypeProxy {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }
    }

    private final InputView inputView;
    private LockTypeProxy proxy;
    private boolean newEnergy;
    private boolean debug;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController setDebugEnabled(boolean debug) {
        this.debug = debug;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(LockTypeProxy proxy) {
        this.proxy = proxy;
        if (proxy instanceof ButtonProxyImpl) {
            ((ButtonProxyImpl) proxy).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newEnergy = true;
                    numberChanged();
                }
            });
        }
        return this;
    }

    public void updateNumber(String number) {
        String plate = number == null ? "" : number;
        if (plate.length() == 8) {
            newEnergy = true;
        }
        inputView.setText(plate.length() > maxLength() ? plate.substring(0, maxLength()) : plate);
    }

    int maxLength() {
        return newEnergy ? 8 : 7;
    }

    /** Called by the keyboard and by any change of the InputView's text. */
    void numberChanged() {
        if (debug) {
            Log.d("KeyboardInputController", "number " + inputView.getNumber() + ", new energy " + newEnergy);
        }
        if (proxy != null) {
            proxy.onNumberTypeChanged(newEnergy);
        }
    }
}
