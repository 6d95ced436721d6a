package pickup2

/**
 * The working days' text of a pickup point. Declared nowhere; written for WorkingStatusFormatter, which only holds it
 * (no member is called in the build). Its listed builders (app/more2/MoreComponent, pickup2/StateFactory) pass a
 * clock / config.
 */
class GetWorkingDaysTextUseCase
