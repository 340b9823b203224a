package unnamed;

public final class SendingEmitter implements FlowEmitter {
	private final wK0 channel;
	
	public SendingEmitter(wK0 channel) {
		this.channel = channel;
	}
	
	@Override
	public Object emit(Object value, So continuation) {
		Object send = channel.send(value, continuation);
		// The suspended marker passes through; any other send result becomes i11.a.
		return send == FlowUtils.getSuspendedMarker() ? send : i11.a;
	}
}
