package router

/** The auto-orders tab's flow router: the auto-orders list opens an auto-order through it (as an AutoOrderScreenListener). */
interface FlowRouter
