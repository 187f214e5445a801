package stubserver

// Login, device check by OTP, balance
fun StubServer.accountRoutes() {
}
