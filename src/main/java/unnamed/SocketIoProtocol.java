/*
 * packetTypes lists seven packet type names in a fixed order. Encoder hands encoded parts to its
 * Callback, and Socket accepts text or byte parts and has a Listener with onPacket.
 */
package unnamed;

public interface SocketIoProtocol {
   String[] packetTypes = new String[]{"CONNECT", "DISCONNECT", "EVENT", "ACK", "ERROR", "BINARY_EVENT", "BINARY_ACK"};

   public static interface Encoder {
      void encode(ItemPayload itemPayload, Callback callback);

      public static interface Callback {
         void call(Object[] encoded);
      }
   }

   public static interface Socket {
      void destroy();

      void setListener(Listener listener);

      void add(String value);

      void add(byte[] value);

      public static interface Listener {
         void onPacket(ItemPayload itemPayload);
      }
   }
}
