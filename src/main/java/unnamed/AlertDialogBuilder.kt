package unnamed

/** The dialog factory under the name that some screens use. */
typealias AlertDialogBuilder = AlertDialogFactory
