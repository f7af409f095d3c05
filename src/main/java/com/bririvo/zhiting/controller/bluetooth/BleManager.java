/*
 * Scans for one BLE device by address, connects to it, finds characteristics by fixed UUID strings
 * and writes one-byte commands to the write characteristic. Results from GATT callbacks and scans
 * are posted to the main looper before they reach the single listener. The static adapter must be
 * set by initAdapter before connect or isBluetoothEnabled runs. The listener must be set before
 * any callback fires, because every notify method calls it directly.
 */
package com.bririvo.zhiting.controller.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BleManager {
	/**
	 * These are compared with characteristic.getUuid().toString(), which gives lowercase hex, so
	 * they must stay lowercase to match.
	 */
	private final String writeUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
	private final String readUuid = "0000fff2-0000-1000-8000-00805f9b34fb";
	private final String notifyUuid = "0000fff3-0000-1000-8000-00805f9b34fb";
	private static final byte[] cancelValue = new byte[] { -1 };
	private static final byte[] modeValue = new byte[] { 3 };
	private static final byte[] statusValue = new byte[] { 4 };
	/**
	 * Writes and reads are told apart only by their byte content through Arrays.equals, so each
	 * command needs a distinct payload.
	 */
	static final byte[] heartbeatValue = new byte[] { -103 };
	static final byte[] riseValue = new byte[] { 1 };
	static final byte[] downValue = new byte[] { 0 };
	/**
	 * Static, so every instance shares it; it is null until initAdapter runs, which is exactly
	 * what isAdapterAvailable reports.
	 */
	static BluetoothAdapter bluetoothAdapter;
	private static BleManager instance;
	OnStatusChangeListener listener;
	/**
	 * Set by connectGatt and set again when discovery finds the write characteristic; disconnect
	 * clears it.
	 */
	BluetoothGatt gatt;
	BluetoothGattCharacteristic writeCharacteristic, readCharacteristic, notifyCharacteristic;
	BluetoothGattCallback gattCallback;
	BluetoothAdapter.LeScanCallback scanCallback;
	Context context;
	/**
	 * Bound to the main looper, so listener calls and the scan-match step run on the UI thread
	 * whatever thread delivered the callback.
	 */
	Handler mainHandler;

	private BleManager(Context context) {
		this.context = context;
		mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * getAdapter returns null on hardware without Bluetooth, which leaves bluetoothAdapter null.
	 */
	public static void initAdapter(Context context) {
		BluetoothManager bluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);

		bluetoothAdapter = bluetoothManager.getAdapter();
	}

	/**
	 * Only the first call's context is kept; later context arguments are ignored once the instance
	 * exists.
	 */
	public static BleManager getInstance(Context context) {
		if (instance == null) {
			instance = new BleManager(context);
		}
		return instance;
	}

	public boolean isAdapterAvailable() {
		return bluetoothAdapter != null;
	}

	public boolean isBluetoothEnabled() {
		return bluetoothAdapter.isEnabled();
	}

	/**
	 * Any earlier scan or link is torn down first. New callbacks capture this address, and an
	 * unfiltered LE scan starts; connecting waits until a scan result with the same address comes
	 * in.
	 */
	public void connect(final String address) {
		disconnect();
		gattCallback = new BluetoothGattCallback() {
			@Override
			public void onConnectionStateChange(BluetoothGatt gatt,
					int status, int newState) {
				// Only connected and disconnected matter; intermediate states are ignored.
				if (newState == BluetoothProfile.STATE_CONNECTED)
					gatt.discoverServices();
				else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					// The gatt passed is the stored one.
					notifyDisconnected(BleManager.this.gatt);
				}
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt gatt, int status) {
				// Copying into a HashSet drops duplicate services and gives no fixed iteration
				// order.
				Set<BluetoothGattService> services = new HashSet<>();
				services.addAll(gatt.getServices());
				for (BluetoothGattService service : services) {
					for (BluetoothGattCharacteristic characteristic:service.getCharacteristics()) {
						String uuid = characteristic.getUuid().toString();
						// If more than one service carries the write UUID, each match replaces the
						// stored characteristic and sends another heartbeat, and the last one
						// iterated wins.
						if(writeUuid.equals(uuid)) {
							// sendRise and sendDown depend on the write characteristic. A
							// heartbeat goes out at once to confirm the link.
							BleManager.this.gatt = gatt;
							writeCharacteristic = characteristic;
							notifyCharacteristicReady(gatt, characteristic);
							sendHeartbeat();
						}else if(readUuid.equals(uuid))
							readCharacteristic = characteristic;
						else if(notifyUuid.equals(uuid))
							notifyCharacteristic=characteristic;
					}
				}
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			    // The value read back is the last payload set by sendHeartbeat, sendRise or
			    // sendDown, and it picks the listener event; for example riseValue leads to
			    // onRise.
			    if(characteristic.getUuid().equals(writeCharacteristic.getUuid())) {
                    byte[] data = characteristic.getValue();
                    if (Arrays.equals(data, riseValue)) {
                        notifyRise(BleManager.this.gatt,writeCharacteristic);
                    } else if (Arrays.equals(data , downValue)) {
                        notifyDown(BleManager.this.gatt,writeCharacteristic);
                    } else if (Arrays.equals(data , heartbeatValue)) {
						notifyCommandSent(BleManager.this.gatt,writeCharacteristic);
					}
                }
			}

			@Override
			public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
				// Anything other than the rise or down byte goes out as text; a value of {1, 2}
				// becomes "[1, 2]" through Arrays.toString.
				if(characteristic.getUuid().equals(readCharacteristic.getUuid())) {
					byte[] data = characteristic.getValue();
					if (Arrays.equals(data, downValue)) {
						notifyCharacteristicRead(gatt, characteristic, false);
					} else if (Arrays.equals(data, riseValue)) {
						notifyCharacteristicRead(gatt, characteristic, true);
					}else
						notifyMessage(Arrays.toString(data));
				}
			}
		};

		scanCallback = new BluetoothAdapter.LeScanCallback() {
			@Override
			public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
				String deviceAddress = device.getAddress();
				if (address.equals(deviceAddress)) {
					// Keeps this scan's callback, so the posted step can tell whether a later
					// connect or disconnect has replaced it.
					final BluetoothAdapter.LeScanCallback match = this;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// The scan is stopped before connecting, and both steps run on the
							// main thread. Only the first match of a scan still running connects.
							if (scanCallback != match)
								return;
							bluetoothAdapter.stopLeScan(scanCallback);
							scanCallback = null;
							// autoConnect is false, so Android makes one direct connection attempt
							// rather than waiting for the device to appear.
							gatt = device.connectGatt(context, false, gattCallback);
						}
					});
				}
			}
		};
		bluetoothAdapter.startLeScan(scanCallback);
	}

	/**
	 * Does nothing until discovery has stored a write characteristic; it is called from
	 * onServicesDiscovered.
	 */
	final void sendHeartbeat() {
		if (writeCharacteristic != null) {
			writeCharacteristic.setValue(heartbeatValue);
			gatt.writeCharacteristic(writeCharacteristic);
		}
	}

	/**
	 * The write only starts here; its completion arrives later in onCharacteristicWrite, which
	 * then calls onRise.
	 */
	public void sendRise() {
		if(writeCharacteristic!=null) {
			writeCharacteristic.setValue(riseValue);
			gatt.writeCharacteristic(writeCharacteristic);
		}else
			notifyMessage("Rise:nullPointer");
	}

	/**
	 * Like sendRise, except completion is reported through onDown.
	 */
	public void sendDown() {
		if(writeCharacteristic!=null) {
			writeCharacteristic.setValue(downValue);
			gatt.writeCharacteristic(writeCharacteristic);
		}else
			notifyMessage("Down:nullPointer");
	}

	/**
	 * Stops a running scan and drops the gatt, if any.
	 */
	public void disconnect() {
		// Stopping the scan first keeps a late scan match from opening a connection after
		// teardown.
		if (scanCallback != null) {
			bluetoothAdapter.stopLeScan(scanCallback);
			scanCallback = null;
		}
		// close releases the client after disconnect. Clearing writeCharacteristic makes the send
		// methods report through onMessage until the next discovery.
		if(gatt!=null) {
			gatt.disconnect();
			gatt.close();
			gatt = null;
			writeCharacteristic = null;
		}
	}

	/**
	 * Must be set before connect, because the posted runnables call it with no null check.
	 */
	public void setOnStatusChangeListener(OnStatusChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Captures the arguments as finals and hands them to the listener on the main thread; the
	 * other notify methods follow the same pattern.
	 */
	final void notifyCharacteristicReady(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCharacteristicReady(gatt, characteristic);
			}
		});
	}

	final void notifyCommandSent(
			final BluetoothGatt gatt,
			final BluetoothGattCharacteristic characteristic) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCommandSent(gatt, characteristic);
			}
		});
	}

	final void notifyCharacteristicRead(
			final BluetoothGatt gatt,
			final BluetoothGattCharacteristic characteristic,
			final boolean isRise) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCharacteristicRead(gatt, characteristic, isRise);
			}
		});
	}

	final void notifyRise(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRise(gatt, characteristic);
			}
		});
	}

    final void notifyDown(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDown(gatt, characteristic);
            }
        });
    }

	private void notifyDisconnected(final BluetoothGatt gatt) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onDisconnected(gatt);
			}
		});
	}

	private void notifyMessage(final String msg) {
	    mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessage(msg);
            }
        });
    }

	/** The status change listener, notifies you of the BLE current status */
	public interface OnStatusChangeListener {
		/**
		 * Receives "Rise:nullPointer" or "Down:nullPointer" when no write characteristic is
		 * stored, and the text form of unmatched read values.
		 */
		void onMessage(String msg);
		/**
		 * Called when the connection to the device is lost.
		 *
		 * @param gatt The last connected gatt.
		 */
		void onDisconnected(BluetoothGatt gatt);
		/**
		 * Characteristic ready.
		 *
		 * @param characteristic The characteristic.
		 */
		void onCharacteristicReady(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		/**
		 * Heartbeat command written.
		 *
		 * @param characteristic The characteristic.
		 */
		void onCommandSent(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		/**
		 * Characteristic status read.
		 * @param characteristic The characteristic.
		 * @param isRise The characteristic value read value.
		 */
		void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean isRise);

		/**
		 * Rise command written.
		 */
		void onRise(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		/**
		 * Down command written.
		 */
		void onDown(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

		/**
		 * An error occurred
		 * @param gatt The gatt server.
		 */
		void onError(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic);
	}

}
