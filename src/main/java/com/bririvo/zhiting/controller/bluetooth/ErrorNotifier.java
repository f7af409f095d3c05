/*
 * Runnable that passes its stored gatt and characteristic to the manager listener's onError; all
 * three fields must be set before it runs.
 */
package com.bririvo.zhiting.controller.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

class ErrorNotifier implements Runnable {
	BleManager manager;
	BluetoothGatt gatt;
	BluetoothGattCharacteristic characteristic;

	@Override
	public void run() {
		manager.listener.onError(gatt, characteristic);
	}
}
