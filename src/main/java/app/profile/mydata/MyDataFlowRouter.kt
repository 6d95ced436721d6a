package app.profile.mydata

/** My data's router (declared nowhere; written from its caller): its [flow] is the app.navigation.FlowRouter it casts to. */
class MyDataFlowRouter(val flow: Any)
