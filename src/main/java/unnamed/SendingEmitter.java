package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

public final class SendingEmitter implements FlowEmitter {
	private final SendChannel channel;
	
	public SendingEmitter(SendChannel channel) {
		this.channel = channel;
	}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		Object send = channel.send(value, continuation);
		// The suspended marker passes through; any other send result becomes Unit.
		return send == FlowUtils.getSuspendedMarker() ? send : Unit.INSTANCE;
	}
}
